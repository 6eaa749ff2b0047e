package kotlin.text;

@kotlin.Metadata
public final class u15cb extends CharsKt__CharKt {
}
