package kotlin.text;

@kotlin.u7cd
public interface u1b25 extends u7cd {
}
