/*
 * Each Extractor method here forwards unchanged to the extractor given to the constructor, so
 * subclasses only pick which library extractor to wrap; callers drive the usual sniff, init, read,
 * seek and release order.
 */
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

/** An extractor under the name its callers use, handing on to the library's extractor. */
public abstract class m_2 implements Extractor {
    /**
     * The wrapper keeps no state of its own beyond this reference, which is fixed for the object's
     * life.
     */
    public final Extractor extractor;

    protected m_2(Extractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return extractor.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        extractor.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        extractor.release();
    }
}
