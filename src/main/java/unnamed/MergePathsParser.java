package unnamed;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class MergePathsParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

    static MergePaths parse(JsonReader reader) throws IOException {
        String name = null;
        MergePaths.MergePathsMode mode = null;
        boolean hidden = false;

        while (reader.ᛴ()) {
            switch (reader.ᗋ(NAMES)) {
                case 0:
                    name = reader.ᬥ();
                    break;
                case 1:
                    mode = MergePaths.MergePathsMode.forId(reader.ࠒ());
                    break;
                case 2:
                    hidden = reader.ᗪ();
                    break;
                default:
                    reader.ߍ();
                    reader.ؾ();
            }
        }
        return new MergePaths(name, mode, hidden);
    }
}
