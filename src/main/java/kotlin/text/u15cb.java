package kotlin.text;

@kotlin.u7cd
public final class u15cb extends u14df {
}
