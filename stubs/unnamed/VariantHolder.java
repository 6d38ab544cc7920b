// Stand-in for the library object a CoroutineScopeHolder is made for (unidentified; no members are used).
package unnamed;

public class VariantHolder {
}
