package kotlin.text;

@kotlin.u7cd
public final class u140b extends ue15 {
}
