package loading;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Parses a loaded response into its object (ExoPlayer's ParsingLoadable.Parser). */
public interface ResponseParser<T> extends ParsingLoadable.Parser<T> {
}
