/*
 * Reads one rectangle shape from a Lottie JSON object into a RectangleShape. It walks the object's
 * keys with a streaming reader and parses the animated position, size and corner radius through
 * the library's value parsers.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;

import java.io.IOException;

class RectangleShapeParser {

   static RectangleShape parse(
            JsonReader reader, LottieComposition composition) throws IOException {
        // Keys absent from the JSON leave these at null or false, and RectangleShape receives them
        // unchanged.
        String name = null;

        AnimatableValue<PointF, PointF> position = null;

        AnimatableValue<PointF, PointF> size = null;

        AnimatableFloatValue cornerRadius = null;

        boolean hidden = false;

        while (reader.hasNext()) {
            // selectName returns the key's index in PROPERTY_NAMES, so cases 0 to 4 must stay in
            // the order nm, p, s, r, hd. An unmatched key gives a negative index, and its value is
            // skipped so the reader stays aligned.
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = AnimatablePathValueParser.parse(reader, composition);
                    break;
                case 2:
                    size = AnimatablePathValueParser.parse(reader, composition);
                    break;
                case 3:
                    cornerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new RectangleShape(name, position, size, cornerRadius, hidden);
    }

    /**
     * Initialized when the class loads, before parse can run, even though it is declared after the
     * method.
     */
    private static JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
