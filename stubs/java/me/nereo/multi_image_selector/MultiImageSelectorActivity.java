// Stand-in for me.nereo.multi_image_selector.MultiImageSelectorActivity (MultiImageSelector 1.2):
// the same minimal folder list as the LFilePicker stand-in, limited to image files, returning
// the chosen paths in extra "select_result". No camera entry.
package me.nereo.multi_image_selector;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class MultiImageSelectorActivity extends LFilePickerActivity {

    public static final String EXTRA_RESULT = "select_result";

    /**
     * Images are matched by file suffix, not read from the MediaStore.
     */
    static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
}
