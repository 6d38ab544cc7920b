// Stand-in for media3's OkHttpDataSource: its Factory keeps the OkHttp call factory that media is loaded with.
package unnamed;

import okhttp3.Call;

public final class OkHttpDataSource {
    public static final class Factory {
        public final Call.Factory callFactory;

        public Factory(final Call.Factory callFactory) {
            this.callFactory = callFactory;
        }
    }
}
