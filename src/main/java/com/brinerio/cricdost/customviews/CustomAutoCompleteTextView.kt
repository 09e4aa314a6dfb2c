/*
 * An auto-complete field whose suggestion items are string maps. Choosing one puts the map's
 * description into the text and stores its place_id in the view's tag.
 */
package com.brinerio.cricdost.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class CustomAutoCompleteTextView(context: Context?, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context!!, attrs) {
  private val mClassName: String = "CustomAutoComplete";

  override fun convertSelectionToString(selectedItem: Any): CharSequence {
    // The cast is unchecked. Any adapter item that is not a HashMap throws.
    val map: HashMap<String, String> = selectedItem as HashMap<String, String>;
    Log.e(mClassName, " convertSelectionToString $map");
   val id: String? = map.get("place_id");
    // A missing description throws here. A missing place_id just sets the tag to null.
    val res: String = map.get("description")!!;
    tag = id;
    return res;
  }

}
