/*
 * Holds the picker's settings, read by MediaQuery when it builds selections. All fields are public
 * and mutable, so a change is seen by everyone holding the same instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The media picker's settings: what it lists (chooseMode 0 images and videos, 1 images, 2 videos,
 * 3 audio), its order and albums, how many may be picked, and what is picked so far.
 */
public class MediaConfig {
    public int chooseMode;
    public String sortOrder = "";
    public String extraAlbumDir = "";
    public String extraSource = "";
    public String allAlbumTitle = "";
    public AlbumItem currentAlbum;
    public boolean albumMode = true;
    public boolean canLoadMore;
    /** 1 single, 2 multiple. */
    public int selectionMode = 2;
    public int selectMode = 2;
    public boolean singleSelect;
    public boolean previewOnly;
    public boolean allowImage = true;
    /** Zoom the picture briefly when it gets picked. */
    public boolean zoomOnSelect = true;
    public Object style = new Object();
    /**
     * The field is final, so the list is never replaced. selectedItems() returns this same list,
     * not a copy, so changes through it change the picked set.
     */
    public final ArrayList selectedItems = new ArrayList();

    public final List selectedItems() {
        return selectedItems;
    }
}
