// Stand-in for the pickerview (com.contrarywind) list adapter: the same list adapter under the name HomeColl uses.
package wheel;

import java.util.List;

public class ListWheelAdapter<T> extends ArrayWheelAdapter<T> {

    public ListWheelAdapter(List<T> items) {
        super(items);
    }
}
