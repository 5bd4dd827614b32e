package id3;

/** Whether an ID3 frame (tag version, the four id characters) is to be decoded. */
public interface Id3FrameFilter {
    boolean accept(int version, int id0, int id1, int id2, int id3);
}
