// Stand-in for Compose UI's platform text input request (not served; no members are used).
package unnamed;

public class InputRequest {
}
