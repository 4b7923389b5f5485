package upstream;

import com.google.android.exoplayer2.upstream.DataSource;

/** Makes the data sources that media source factories read from. */
public interface DataSourceProvider extends DataSource.Factory {
}
