package sources;

/** A factory of media sources for one content type. */
public interface MediaSourceFactory extends com.google.android.exoplayer2.source.MediaSourceFactory {
}
