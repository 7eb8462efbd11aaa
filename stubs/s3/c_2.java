// Stand-in for Lottie's JsonReader (obfuscated s3.c_2): reads the numbers of a JSON value in order; b() says whether one is left, a() gives the next.
package s3;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class c_2 {
    private final List<Double> numbers = new ArrayList<>();
    private int next;

    public c_2(String json) throws b_2 {
        try {
            collect(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    /**
     * Flattens nested arrays into one list of numbers and rejects objects and strings, unlike
     * Lottie's JsonReader, which reads every JSON token.
     */
    private void collect(Object value) throws JSONException, b_2 {
        if (value instanceof Number) {
            numbers.add(((Number) value).doubleValue());
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                collect(array.get(i));
            }
        } else {
            throw new b_2("Expected a number or an array: " + value);
        }
    }

    public boolean b() {
        return next < numbers.size();
    }

    public double a() throws b_2 {
        if (!b()) {
            throw new b_2("No number left at " + next);
        }
        return numbers.get(next++);
    }
}
