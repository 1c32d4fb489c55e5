// Stand-in for the pickerview (com.contrarywind) ArrayWheelAdapter: a WheelView adapter over a list.
package wheel;

import java.util.List;

import wheelapi.WheelViewAdapter;

public class ArrayWheelAdapter<T> implements WheelViewAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    /**
     * An out-of-range index throws here; pickerview's adapter returns an empty string instead.
     */
    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
