package kotlin.text;

@kotlin.Metadata
public final class u140b extends StringsKt___StringsKt {
}
