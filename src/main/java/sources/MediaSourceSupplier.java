package sources;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import supply.FactorySupplier;
import upstream.DataSourceProvider;

/**
 * Supplies a media source factory reading through the data source provider: a factory class made
 * by its data-source constructor, or (kind 3) the progressive factory.
 */
public final class MediaSourceSupplier implements FactorySupplier {
    public final Object source;
    public final DataSourceProvider dataSourceProvider;
    public final int kind;

    public MediaSourceSupplier(Object source, DataSourceProvider dataSourceProvider, int kind) {
        this.source = source;
        this.dataSourceProvider = dataSourceProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 3) {
            return new ProgressiveMediaSource.Factory(dataSourceProvider);
        }
        try {
            return ((Class<?>) source).getConstructor(DataSource.Factory.class).newInstance(dataSourceProvider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
