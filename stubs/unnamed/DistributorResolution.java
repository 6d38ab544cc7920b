// Stand-in for the UnifiedPush connector's result of resolving a distributor: one found, or a status.
package unnamed;

public abstract class DistributorResolution {
}

final class DistributorFound extends DistributorResolution {
    public final String packageName;

    DistributorFound(String packageName) {
        this.packageName = packageName;
    }
}

final class DistributorStatus extends DistributorResolution {
    public static final DistributorStatus toSelect = new DistributorStatus();
    public static final DistributorStatus noneAvailable = new DistributorStatus();
}
