package kotlin.text;

@kotlin.Metadata
public interface u1b25 extends MatchGroupCollection {
}
