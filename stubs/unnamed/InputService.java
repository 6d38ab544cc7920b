// Stand-in for Compose UI's platform text input service (not served; no members are used).
package unnamed;

public class InputService {
}
