// Stand-in for the xyz.zpayh.adapter library, which no registry serves: the members this app calls.
package xyz.zpayh.adapter;

/** An item of a multi-type list: its row layout, its span in a grid, and how it binds its row. */
public interface IMultiItem {
    void convert(BaseViewHolder holder);

    int getLayoutRes();

    int getSpanSize();
}
