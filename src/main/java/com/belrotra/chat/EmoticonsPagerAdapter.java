/*
 * Supplies a ViewPager with five pages, each a GridView whose cells come from a list of emoticon
 * image file names. The constructor stores the listener and the Titanium proxy, then calls
 * hacerListas to fill every list before the pager uses the adapter. The pager then asks getCount
 * for the page total and calls instantiateItem for each page it builds and destroyItem for each
 * page it drops. instantiateItem resolves the layout and view ids by name through the proxy's
 * activity, picks the list matching the page index, and hands it, with the index and listener, to
 * an EmoticonsGridAdapter. The inflated page view is both the child added to the pager and the key
 * returned to it, and isViewFromObject relies on that.
 */
package com.belrotra.chat;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

import org.appcelerator.titanium.proxy.TiViewProxy;

/**
 *         ViewPager Adapter to hold grid of emoticons. The emoticons are grouped into
 *         five category pages: people, nature, objects, places and symbols.
 */
public class EmoticonsPagerAdapter extends PagerAdapter {
    ArrayList<String> emoticons;
    /**
     * Passed unchanged to the grid adapter of every page, so all five pages report to this one
     * listener.
     */
    EmoticonsGridAdapter.KeyClickListener mListener;
    /**
     * The only route to an Android activity in this class. instantiateItem reads the proxy's
     * activity for the package name, resources, inflater and application context each time it
     * builds a page, so the proxy must have a live activity whenever the pager creates a page.
     */
    TiViewProxy proxy;
    /**
     * One list per page. Which page shows which list is fixed by the switch in instantiateItem,
     * not by the order of names here.
     */
    private ArrayList<String> nature, objects, people, places, symbols;


    /**
     * Unused: each category page puts its whole list into one scrolling grid,
     * whatever the list's length.
     */
    private static final int NO_OF_EMOTICONS_PER_PAGE = 40;

    /**
     * Stores the references as given, without checks. A null proxy is not noticed here; it fails
     * with a NullPointerException the first time the pager instantiates a page.
     */
    public EmoticonsPagerAdapter(ArrayList<String> emoticons,EmoticonsGridAdapter.KeyClickListener listener, TiViewProxy _proxy) {
        this.emoticons = emoticons;
        mListener = listener;
        proxy = _proxy;
        // Called last, but it reads none of the fields set above. It only creates and fills the
        // five category lists.
        hacerListas();
    }

    @Override
    public int getCount() {
        // Fixed at 5 to match the five cases of the switch in instantiateItem. If this were raised
        // without adding cases, the extra pages would get the empty list created before the
        // switch.
        return 5;
    }

    /**
     * Takes the pager as a plain View (the older PagerAdapter signature) and casts it below.
     * Example: position 2 inflates a fresh layout, selects the objects list of 135 names, gives it
     * to a new grid adapter together with index 2, adds the layout to the pager and returns it.
     */
    @Override
    public Object instantiateItem(View collection, int position) {
        // resolve resource ids by name from the host app's package
        String packageName = proxy.getActivity().getPackageName();
        // getIdentifier returns 0 when no resource of that name and type exists in the given
        // package. So the host app must define a layout named emoticons_grid, or inflating the
        // page fails.
        Resources resources = proxy.getActivity().getResources();
        int resId_emoticons_grid = resources.getIdentifier("emoticons_grid", "layout", packageName);
        // Inflated with no parent, so the view is not attached yet. The addView call below
        // attaches it exactly once.
        View layout = LayoutInflater.from(proxy.getActivity()).inflate(resId_emoticons_grid, null);
        // The empty list is what a position outside 0 to 4 gets, since no case then replaces it.
        // With getCount returning 5, the pager stays within those positions.
        ArrayList<String> emoticonsInAPage = new ArrayList<>();
        switch (position) {
            case 0:
                // Assigns the field's list itself, not a new list, so the grid adapter receives
                // the same list object this adapter holds.
                emoticonsInAPage = people;

                break;
            case 1:
                emoticonsInAPage = nature;

                break;
            case 2:
                emoticonsInAPage = objects;

                break;
            case 3:
                emoticonsInAPage = places;

                break;
            case 4:
                emoticonsInAPage = symbols;

                break;
        }

        // Uses the same name as the layout but type "id", which is a separate resource. The layout
        // must contain a GridView with that id, or the cast or the setAdapter call below fails.
        GridView grid = (GridView) layout.findViewById(resources.getIdentifier("emoticons_grid", "id", packageName));

        // A new grid adapter is built for every instantiation, even for a page that was built
        // before. Along with the list it passes the page position as the category index and the
        // shared listener, and it uses the application context rather than the activity.
        EmoticonsGridAdapter adapter = new EmoticonsGridAdapter(proxy.getActivity().getApplicationContext(), emoticonsInAPage, position, mListener,proxy);
        grid.setAdapter(adapter);
        ((ViewPager) collection).addView(layout);
        // The layout itself is the key object for this page. destroyItem casts that key back to a
        // View, and isViewFromObject compares against it.
        return layout;
    }

    /**
     * The Object received here is the key from instantiateItem, which is the page layout. Removing
     * it detaches the page and its grid. The category list stays on this adapter, so the page can
     * be rebuilt from it later.
     */
    @Override
    public void destroyItem(View collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough only while instantiateItem returns the inflated view
        // itself as the key.
        return view == object;
    }

    /**
     * Fills the five category lists once, from the constructor, so every list is non-null before
     * the pager first asks for a page. Order within each list is the order the grid shows the
     * emoticons. Each entry is a file name string that is passed unchanged to
     * EmoticonsGridAdapter. Sizes: people 112, nature 53, objects 135, places 70,
     * symbols 101. The lists are rebuilt for every adapter instance, not shared between adapters.
     */
    private void hacerListas(){
        // All five lists are created before any entries go in. Each block below then fills exactly
        // one list, in the order its cells appear.
        nature = new ArrayList<>();
        objects = new ArrayList<>();
        people = new ArrayList<>();
        places = new ArrayList<>();
        symbols = new ArrayList<>();


        // Block for page 0. Nothing else records which category a name belongs to, so moving an
        // add call to another block moves that emoticon to that page.
        people.add("emoji_1f604.png");
        people.add("emoji_1f60a.png");
        people.add("emoji_1f603.png");
        people.add("emoji_263a.png");
        people.add("emoji_1f609.png");
        people.add("emoji_1f60d.png");
        people.add("emoji_1f618.png");
        people.add("emoji_1f61a.png");
        people.add("emoji_1f633.png");
        people.add("emoji_1f60c.png");
        people.add("emoji_1f601.png");
        people.add("emoji_1f61c.png");
        people.add("emoji_1f61d.png");
        people.add("emoji_1f612.png");
        people.add("emoji_1f60f.png");
        people.add("emoji_1f613.png");
        people.add("emoji_1f614.png");
        people.add("emoji_1f61e.png");
        people.add("emoji_1f616.png");
        people.add("emoji_1f625.png");
        people.add("emoji_1f630.png");
        people.add("emoji_1f628.png");
        people.add("emoji_1f623.png");
        people.add("emoji_1f622.png");
        people.add("emoji_1f62d.png");
        people.add("emoji_1f602.png");
        people.add("emoji_1f632.png");
        people.add("emoji_1f631.png");
        people.add("emoji_1f620.png");
        people.add("emoji_1f621.png");
        people.add("emoji_1f62a.png");
        people.add("emoji_1f637.png");
        people.add("emoji_1f47f.png");
        people.add("emoji_1f47d.png");
        people.add("emoji_1f49b.png");
        people.add("emoji_1f499.png");
        people.add("emoji_1f49c.png");
        people.add("emoji_1f497.png");
        people.add("emoji_1f49a.png");
        people.add("emoji_2764.png");
        people.add("emoji_1f494.png");
        people.add("emoji_1f493.png");
        people.add("emoji_1f498.png");
        people.add("emoji_2728.png");
        people.add("emoji_2b50.png");
        people.add("emoji_1f31f.png");
        people.add("emoji_1f4a2.png");
        people.add("emoji_2757.png");
        people.add("emoji_2755.png");
        people.add("emoji_2753.png");
        people.add("emoji_2754.png");
        people.add("emoji_1f4a4.png");
        people.add("emoji_1f4a8.png");
        people.add("emoji_1f4a6.png");
        people.add("emoji_1f3b6.png");
        people.add("emoji_1f3b5.png");
        people.add("emoji_1f525.png");
        people.add("emoji_1f4a9.png");
        people.add("emoji_1f44d.png");
        people.add("emoji_1f44e.png");
        people.add("emoji_1f44c.png");
        people.add("emoji_1f44a.png");
        people.add("emoji_270a.png");
        people.add("emoji_270c.png");
        people.add("emoji_1f44b.png");
        people.add("emoji_1f64b.png");
        people.add("emoji_1f450.png");
        people.add("emoji_1f446.png");
        people.add("emoji_1f447.png");
        people.add("emoji_1f449.png");
        people.add("emoji_1f448.png");
        people.add("emoji_1f64c.png");
        people.add("emoji_1f64f.png");
        people.add("emoji_261d.png");
        people.add("emoji_1f44f.png");
        people.add("emoji_1f4aa.png");
        people.add("emoji_1f6b6.png");
        people.add("emoji_1f3c3.png");
        people.add("emoji_1f46b.png");
        people.add("emoji_1f483.png");
        people.add("emoji_1f46f.png");
        people.add("emoji_1f646.png");
        people.add("emoji_1f645.png");
        people.add("emoji_1f481.png");
        people.add("emoji_1f647.png");
        people.add("emoji_1f48f.png");
        people.add("emoji_1f491.png");
        people.add("emoji_1f486.png");
        people.add("emoji_1f487.png");
        people.add("emoji_1f485.png");
        people.add("emoji_1f466.png");
        people.add("emoji_1f467.png");
        people.add("emoji_1f469.png");
        people.add("emoji_1f468.png");
        people.add("emoji_1f476.png");
        people.add("emoji_1f475.png");
        people.add("emoji_1f474.png");
        people.add("emoji_1f471.png");
        people.add("emoji_1f472.png");
        people.add("emoji_1f473.png");
        people.add("emoji_1f477.png");
        people.add("emoji_1f46e.png");
        people.add("emoji_1f47c.png");
        people.add("emoji_1f478.png");
        people.add("emoji_1f482.png");
        people.add("emoji_1f480.png");
        people.add("emoji_1f463.png");
        people.add("emoji_1f48b.png");
        people.add("emoji_1f444.png");
        people.add("emoji_1f442.png");
        people.add("emoji_1f440.png");
        people.add("emoji_1f443.png");

        // Block for page 1. Each entry is passed to the grid adapter as this exact string, so an
        // image file that is renamed must also be renamed here.
        nature.add("emoji_2600.png");
        nature.add("emoji_2614.png");
        nature.add("emoji_2601.png");
        nature.add("emoji_26c4.png");
        nature.add("emoji_1f319.png");
        nature.add("emoji_26a1.png");
        nature.add("emoji_1f300.png");
        nature.add("emoji_1f30a.png");
        nature.add("emoji_1f431.png");
        nature.add("emoji_1f436.png");
        nature.add("emoji_1f42d.png");
        nature.add("emoji_1f439.png");
        nature.add("emoji_1f430.png");
        nature.add("emoji_1f43a.png");
        nature.add("emoji_1f438.png");
        nature.add("emoji_1f42f.png");
        nature.add("emoji_1f428.png");
        nature.add("emoji_1f43b.png");
        nature.add("emoji_1f437.png");
        nature.add("emoji_1f42e.png");
        nature.add("emoji_1f417.png");
        nature.add("emoji_1f412.png");
        nature.add("emoji_1f434.png");
        nature.add("emoji_1f40e.png");
        nature.add("emoji_1f42b.png");
        nature.add("emoji_1f411.png");
        nature.add("emoji_1f418.png");
        nature.add("emoji_1f40d.png");
        nature.add("emoji_1f426.png");
        nature.add("emoji_1f424.png");
        nature.add("emoji_1f414.png");
        nature.add("emoji_1f427.png");
        nature.add("emoji_1f41b.png");
        nature.add("emoji_1f419.png");
        nature.add("emoji_1f435.png");
        nature.add("emoji_1f420.png");
        nature.add("emoji_1f41f.png");
        nature.add("emoji_1f433.png");
        nature.add("emoji_1f42c.png");
        nature.add("emoji_1f490.png");
        nature.add("emoji_1f338.png");
        nature.add("emoji_1f337.png");
        nature.add("emoji_1f340.png");
        nature.add("emoji_1f339.png");
        nature.add("emoji_1f33b.png");
        nature.add("emoji_1f33a.png");
        nature.add("emoji_1f341.png");
        nature.add("emoji_1f343.png");
        nature.add("emoji_1f342.png");
        nature.add("emoji_1f334.png");
        nature.add("emoji_1f335.png");
        nature.add("emoji_1f33e.png");
        nature.add("emoji_1f41a.png");

        // Block for page 2, the largest list. Since each page shows its whole list in one grid,
        // this page needs the most scrolling.
        objects.add("emoji_1f38d.png");
        objects.add("emoji_1f49d.png");
        objects.add("emoji_1f38e.png");
        objects.add("emoji_1f392.png");
        objects.add("emoji_1f393.png");
        objects.add("emoji_1f38f.png");
        objects.add("emoji_1f386.png");
        objects.add("emoji_1f387.png");
        objects.add("emoji_1f390.png");
        objects.add("emoji_1f391.png");
        objects.add("emoji_1f383.png");
        objects.add("emoji_1f47b.png");
        objects.add("emoji_1f385.png");
        objects.add("emoji_1f384.png");
        objects.add("emoji_1f381.png");
        objects.add("emoji_1f514.png");
        objects.add("emoji_1f389.png");
        objects.add("emoji_1f388.png");
        objects.add("emoji_1f4bf.png");
        objects.add("emoji_1f4c0.png");
        objects.add("emoji_1f4f7.png");
        objects.add("emoji_1f4f9.png");
        objects.add("emoji_1f4bb.png");
        objects.add("emoji_1f4fa.png");
        objects.add("emoji_1f4f1.png");
        objects.add("emoji_1f4e0.png");
        objects.add("emoji_260e.png");
        objects.add("emoji_1f4bd.png");
        objects.add("emoji_1f4fc.png");
        objects.add("emoji_1f50a.png");
        objects.add("emoji_1f4e2.png");
        objects.add("emoji_1f4e3.png");
        objects.add("emoji_1f4fb.png");
        objects.add("emoji_1f4e1.png");
        objects.add("emoji_27bf.png");
        objects.add("emoji_1f50d.png");
        objects.add("emoji_1f513.png");
        objects.add("emoji_1f512.png");
        objects.add("emoji_1f511.png");
        objects.add("emoji_2702.png");
        objects.add("emoji_1f528.png");
        objects.add("emoji_1f4a1.png");
        objects.add("emoji_1f4f2.png");
        objects.add("emoji_1f4e9.png");
        objects.add("emoji_1f4eb.png");
        objects.add("emoji_1f4ee.png");
        objects.add("emoji_1f6c0.png");
        objects.add("emoji_1f6bd.png");
        objects.add("emoji_1f4ba.png");
        objects.add("emoji_1f4b0.png");
        objects.add("emoji_1f531.png");
        objects.add("emoji_1f6ac.png");
        objects.add("emoji_1f4a3.png");
        objects.add("emoji_1f52b.png");
        objects.add("emoji_1f48a.png");
        objects.add("emoji_1f489.png");
        objects.add("emoji_1f3c8.png");
        objects.add("emoji_1f3c0.png");
        objects.add("emoji_26bd.png");
        objects.add("emoji_26be.png");
        objects.add("emoji_1f3be.png");
        objects.add("emoji_26f3.png");
        objects.add("emoji_1f3b1.png");
        objects.add("emoji_1f3ca.png");
        objects.add("emoji_1f3c4.png");
        objects.add("emoji_1f3bf.png");
        objects.add("emoji_2660.png");
        objects.add("emoji_2665.png");
        objects.add("emoji_2663.png");
        objects.add("emoji_2666.png");
        objects.add("emoji_1f3c6.png");
        objects.add("emoji_1f47e.png");
        objects.add("emoji_1f3af.png");
        objects.add("emoji_1f004.png");
        objects.add("emoji_1f3ac.png");
        objects.add("emoji_1f4dd.png");
        objects.add("emoji_1f4d6.png");
        objects.add("emoji_1f3a8.png");
        objects.add("emoji_1f3a4.png");
        objects.add("emoji_1f3a7.png");
        objects.add("emoji_1f3ba.png");
        objects.add("emoji_1f3b7.png");
        objects.add("emoji_1f3b8.png");
        objects.add("emoji_303d.png");
        objects.add("emoji_1f45f.png");
        objects.add("emoji_1f461.png");
        objects.add("emoji_1f460.png");
        objects.add("emoji_1f462.png");
        objects.add("emoji_1f455.png");
        objects.add("emoji_1f454.png");
        objects.add("emoji_1f457.png");
        objects.add("emoji_1f458.png");
        objects.add("emoji_1f459.png");
        objects.add("emoji_1f380.png");
        objects.add("emoji_1f3a9.png");
        objects.add("emoji_1f451.png");
        objects.add("emoji_1f452.png");
        objects.add("emoji_1f302.png");
        objects.add("emoji_1f4bc.png");
        objects.add("emoji_1f45c.png");
        objects.add("emoji_1f484.png");
        objects.add("emoji_1f48d.png");
        objects.add("emoji_1f48e.png");
        objects.add("emoji_2615.png");
        objects.add("emoji_1f375.png");
        objects.add("emoji_1f37a.png");
        objects.add("emoji_1f37b.png");
        objects.add("emoji_1f378.png");
        objects.add("emoji_1f376.png");
        objects.add("emoji_1f374.png");
        objects.add("emoji_1f354.png");
        objects.add("emoji_1f35f.png");
        objects.add("emoji_1f35d.png");
        objects.add("emoji_1f35b.png");
        objects.add("emoji_1f371.png");
        objects.add("emoji_1f363.png");
        objects.add("emoji_1f359.png");
        objects.add("emoji_1f358.png");
        objects.add("emoji_1f35a.png");
        objects.add("emoji_1f35c.png");
        objects.add("emoji_1f372.png");
        objects.add("emoji_1f35e.png");
        objects.add("emoji_1f373.png");
        objects.add("emoji_1f362.png");
        objects.add("emoji_1f361.png");
        objects.add("emoji_1f366.png");
        objects.add("emoji_1f367.png");
        objects.add("emoji_1f382.png");
        objects.add("emoji_1f370.png");
        objects.add("emoji_1f34e.png");
        objects.add("emoji_1f34a.png");
        objects.add("emoji_1f349.png");
        objects.add("emoji_1f353.png");
        objects.add("emoji_1f346.png");
        objects.add("emoji_1f345.png");

        // Block for page 3.
        places.add("emoji_1f3e0.png");
        places.add("emoji_1f3eb.png");
        places.add("emoji_1f3e2.png");
        places.add("emoji_1f3e3.png");
        places.add("emoji_1f3e5.png");
        places.add("emoji_1f3e6.png");
        places.add("emoji_1f3ea.png");
        places.add("emoji_1f3e9.png");
        places.add("emoji_1f3e8.png");
        places.add("emoji_1f492.png");
        places.add("emoji_26ea.png");
        places.add("emoji_1f3ec.png");
        places.add("emoji_1f307.png");
        places.add("emoji_1f306.png");
        places.add("emoji_1f3e7.png");
        places.add("emoji_1f3ef.png");
        places.add("emoji_1f3f0.png");
        places.add("emoji_26fa.png");
        places.add("emoji_1f3ed.png");
        places.add("emoji_1f5fc.png");
        places.add("emoji_1f5fb.png");
        places.add("emoji_1f304.png");
        places.add("emoji_1f305.png");
        places.add("emoji_1f303.png");
        places.add("emoji_1f5fd.png");
        places.add("emoji_1f308.png");
        places.add("emoji_1f3a1.png");
        places.add("emoji_26f2.png");
        places.add("emoji_1f3a2.png");
        places.add("emoji_1f6a2.png");
        places.add("emoji_1f6a4.png");
        places.add("emoji_26f5.png");
        places.add("emoji_2708.png");
        places.add("emoji_1f680.png");
        places.add("emoji_1f6b2.png");
        places.add("emoji_1f699.png");
        places.add("emoji_1f697.png");
        places.add("emoji_1f695.png");
        places.add("emoji_1f68c.png");
        places.add("emoji_1f693.png");
        places.add("emoji_1f692.png");
        places.add("emoji_1f691.png");
        places.add("emoji_1f69a.png");
        places.add("emoji_1f683.png");
        places.add("emoji_1f689.png");
        places.add("emoji_1f684.png");
        places.add("emoji_1f685.png");
        places.add("emoji_1f3ab.png");
        places.add("emoji_26fd.png");
        places.add("emoji_1f6a5.png");
        places.add("emoji_26a0.png");
        places.add("emoji_1f6a7.png");
        places.add("emoji_1f530.png");
        // This name was already added earlier in this block. Nothing removes repeated names, so
        // the page shows this entry in two cells.
        places.add("emoji_1f3e7.png");
        places.add("emoji_1f3b0.png");
        places.add("emoji_1f68f.png");
        places.add("emoji_1f488.png");
        places.add("emoji_2668.png");
        places.add("emoji_1f3c1.png");
        places.add("emoji_1f38c.png");
        // Names made of two parts joined by an underscore are still one string, so each fills a
        // single grid cell.
        places.add("emoji_1f1ef_1f1f5.png");
        places.add("emoji_1f1f0_1f1f7.png");
        places.add("emoji_1f1e8_1f1f3.png");
        places.add("emoji_1f1fa_1f1f8.png");
        places.add("emoji_1f1eb_1f1f7.png");
        places.add("emoji_1f1ea_1f1f8.png");
        places.add("emoji_1f1ee_1f1f9.png");
        places.add("emoji_1f1f7_1f1fa.png");
        places.add("emoji_1f1ec_1f1e7.png");
        places.add("emoji_1f1e9_1f1ea.png");

        // Block for page 4, the last page. Its final entry becomes the last cell of the pager's
        // last grid.
        symbols.add("emoji_0031.png");
        symbols.add("emoji_0032.png");
        symbols.add("emoji_0033.png");
        symbols.add("emoji_0034.png");
        symbols.add("emoji_0035.png");
        symbols.add("emoji_0036.png");
        symbols.add("emoji_0037.png");
        symbols.add("emoji_0038.png");
        symbols.add("emoji_0039.png");
        symbols.add("emoji_0030.png");
        symbols.add("emoji_0023.png");
        symbols.add("emoji_2b06.png");
        symbols.add("emoji_2b07.png");
        symbols.add("emoji_1f519.png");
        symbols.add("emoji_27a1.png");
        symbols.add("emoji_2197.png");
        symbols.add("emoji_2196.png");
        symbols.add("emoji_2198.png");
        symbols.add("emoji_2199.png");
        symbols.add("emoji_25c0.png");
        symbols.add("emoji_25b6.png");
        symbols.add("emoji_23ea.png");
        symbols.add("emoji_23e9.png");
        symbols.add("emoji_1f197.png");
        symbols.add("emoji_1f195.png");
        symbols.add("emoji_1f51d.png");
        symbols.add("emoji_1f199.png");
        symbols.add("emoji_1f192.png");
        symbols.add("emoji_1f3bb.png");
        symbols.add("emoji_1f201.png");
        symbols.add("emoji_1f4f6.png");
        symbols.add("emoji_1f235.png");
        symbols.add("emoji_1f233.png");
        symbols.add("emoji_1f250.png");
        symbols.add("emoji_1f239.png");
        symbols.add("emoji_1f22f.png");
        symbols.add("emoji_1f23a.png");
        symbols.add("emoji_1f236.png");
        symbols.add("emoji_1f21a.png");
        symbols.add("emoji_1f237.png");
        symbols.add("emoji_1f238.png");
        symbols.add("emoji_1f202.png");
        symbols.add("emoji_1f6bb.png");
        symbols.add("emoji_1f6b9.png");
        symbols.add("emoji_1f6ba.png");
        symbols.add("emoji_1f6bc.png");
        symbols.add("emoji_1f6ad.png");
        symbols.add("emoji_1f17f.png");
        symbols.add("emoji_267f.png");
        symbols.add("emoji_1f687.png");
        symbols.add("emoji_1f6be.png");
        symbols.add("emoji_3299.png");
        symbols.add("emoji_3297.png");
        symbols.add("emoji_1f51e.png");
        symbols.add("emoji_1f194.png");
        symbols.add("emoji_2733.png");
        symbols.add("emoji_2734.png");
        symbols.add("emoji_1f49f.png");
        symbols.add("emoji_1f19a.png");
        symbols.add("emoji_1f4f3.png");
        symbols.add("emoji_1f4f4.png");
        symbols.add("emoji_1f4b9.png");
        symbols.add("emoji_1f4b1.png");
        symbols.add("emoji_2648.png");
        symbols.add("emoji_2649.png");
        symbols.add("emoji_264a.png");
        symbols.add("emoji_264b.png");
        symbols.add("emoji_264c.png");
        symbols.add("emoji_264d.png");
        symbols.add("emoji_264e.png");
        symbols.add("emoji_264f.png");
        symbols.add("emoji_2650.png");
        symbols.add("emoji_2651.png");
        symbols.add("emoji_2652.png");
        symbols.add("emoji_2653.png");
        symbols.add("emoji_26ce.png");
        symbols.add("emoji_1f52e.png");
        symbols.add("emoji_25aa.png");
        symbols.add("emoji_1f171.png");
        symbols.add("emoji_1f18e.png");
        symbols.add("emoji_1f17e.png");
        symbols.add("emoji_1f532.png");
        symbols.add("emoji_1f534.png");
        symbols.add("emoji_1f533.png");
        symbols.add("emoji_1f55b.png");
        symbols.add("emoji_1f550.png");
        symbols.add("emoji_1f551.png");
        symbols.add("emoji_1f552.png");
        symbols.add("emoji_1f553.png");
        symbols.add("emoji_1f554.png");
        symbols.add("emoji_1f555.png");
        symbols.add("emoji_1f556.png");
        symbols.add("emoji_1f557.png");
        symbols.add("emoji_1f558.png");
        symbols.add("emoji_1f559.png");
        symbols.add("emoji_1f55a.png");
        symbols.add("emoji_2b55.png");
        symbols.add("emoji_2716.png");
        symbols.add("emoji_00a9.png");
        symbols.add("emoji_00ae.png");
        symbols.add("emoji_2122.png");

    }

}
