package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.u1d67;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.u15ff;

import java.io.IOException;

class ShapeGroupParser {

   static u1d67 parseShapeGroup(
            JsonReader reader, u15ff composition) throws IOException {
        String name = null;

        PropertyValue<PointF, PointF> position = null;

        ScaleValue scale = null;

        RotationValue rotation = null;

        boolean hidden = false;

        while (reader.ᛴ()) {
            switch (reader.ᗋ(PROPERTY_NAMES)) {
                case 0:
                    name = reader.ᬥ();
                    break;
                case 1:
                    position = PositionParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = TransformValueParser.parseScale(reader, composition);
                    break;
                case 3:
                    rotation = TransformValueParser.parseRotation(reader, composition);
                    break;
                case 4:
                    hidden = reader.ᗪ();
                    break;
                default:
                    reader.ؾ();
            }
        }

        return new u1d67(name, position, scale, rotation, hidden);
    }

    private static JsonReader.u15cb PROPERTY_NAMES = JsonReader.u15cb.ᗋ("nm", "p", "s", "r", "hd");
}
