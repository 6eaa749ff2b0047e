/*
 * Declares forty-three numbered int getters for a class to supply; only getIntValue05 and
 * getIntValue20 have default bodies, so an implementer must define the other forty-one.
 */
package unnamed;

public interface IntValueSource {
    int getIntValue01();

    int getIntValue02();

    int getIntValue03();

    int getIntValue04();

    /**
     * Returns 0 unless an implementer overrides it.
     */
    default int getIntValue05() {
        return 0;
    }

    int getIntValue06();

    int getIntValue07();

    int getIntValue08();

    int getIntValue09();

    int getIntValue10();

    int getIntValue11();

    int getIntValue12();

    int getIntValue13();

    int getIntValue14();

    int getIntValue15();

    int getIntValue16();

    int getIntValue17();

    int getIntValue18();

    int getIntValue19();

    /**
     * Same default as getIntValue05: 0 until overridden.
     */
    default int getIntValue20() {
        return 0;
    }

    int getIntValue21();

    int getIntValue22();

    int getIntValue23();

    int getIntValue24();

    int getIntValue25();

    int getIntValue26();

    int getIntValue27();

    int getIntValue28();

    int getIntValue29();

    int getIntValue30();

    int getIntValue31();

    int getIntValue32();

    int getIntValue33();

    int getIntValue34();

    int getIntValue35();

    int getIntValue36();

    int getIntValue37();

    int getIntValue38();

    int getIntValue39();

    int getIntValue40();

    int getIntValue41();

    int getIntValue42();

    int getIntValue43();
}
