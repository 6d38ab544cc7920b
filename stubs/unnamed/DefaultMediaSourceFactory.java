// Stand-in for media3's DefaultMediaSourceFactory: media sources read through the given data source factory.
package unnamed;

public final class DefaultMediaSourceFactory {
    public final OkHttpDataSource.Factory dataSourceFactory;

    public DefaultMediaSourceFactory(final OkHttpDataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
