package richtext;

/** The kind of CharSequence CodecAndPushHelper.isNativeSequence tests for. */
public interface RichText extends CharSequence {
}
