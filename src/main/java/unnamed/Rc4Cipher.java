/*
 * Applies the RC4 stream cipher: initState mixes a key into a 256-entry permutation, and transform
 * XORs each byte with the next keystream value while advancing the state. cryptWithDefaultKey
 * starts a new state from the built-in key on every call, so running it twice over the same bytes
 * restores them.
 */
package unnamed;

public class Rc4Cipher {
    private static final String rc4Data = "RC4_KEY_PLACEHOLDER";

    // 静态内部类，外部类被加载时并不会创建该内部类
    public static class RC4State {
        /**
         * index1 and index2 keep the keystream position between transform calls, so one state can
         * process a long input across several calls.
         */
        public int index2;
        public int index1;
        public int[] box = new int[256];
    }

    public static byte[] cryptWithDefaultKey(byte[] src) {
        if (src == null) {
            return null;
        } else {
            RC4State encoder = initState(rc4Data);
            if (encoder == null) {
                return null;
            }
            return transform(src, encoder);
        }
    }

    // 字符串本身的字节数组值作为种子，生成一个数字序列的缓冲区，称为S-box。
    public static RC4State initState(String key) {
        if (key == null) {
            return null;
        }
        RC4State state = new RC4State();
        for (int i = 0; i < 256; i++) {
            state.box[i] = i;
        }
        state.index1 = 0;
        state.index2 = 0;
        int index1 = 0;
        int index2 = 0;
        try {
            for (int i = 0; i < 256; i++) {
                // The key repeats cyclically; with key "ab" the first step gives (97 + 0 + 0) %
                // 256 = 97, swapping box[0] and box[97].
                index2 = ((key.charAt(index1) + state.box[i]) + index2) % 256;
                int tmp = state.box[i];
                state.box[i] = state.box[index2];
                state.box[index2] = tmp;
                index1++;
                index1 %= key.length();
            }
        } catch (Exception e) {
            return null;
        }
        return state;
    }

    // S-box的字节再通过一系列转换。 转换很简单：对于每个字节，通过S-box中其他的某个字节的值对它进行异或操作。
    public static byte[] transform(byte[] src, RC4State state) {
        if ((src == null) || (state == null)) {
            return null;
        }
        int index1 = state.index1;
        int index2 = state.index2;
        for (int i = 0; i < src.length; i++) {
            index1++;
            index1 %= 256;
            index2 = (state.box[index1] + index2) % 256;
            int tmp = state.box[index1];
            state.box[index1] = state.box[index2];
            state.box[index2] = tmp;
            int index3 = (state.box[index1] + state.box[index2]) % 256;
            // src is changed in place and also returned.
            src[i] = (byte) (src[i] ^ state.box[index3]);
        }
        state.index1 = index1;
        state.index2 = index2;
        return src;
    }


}
