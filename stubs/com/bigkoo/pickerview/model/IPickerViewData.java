// Stand-in for Android-PickerView's com.bigkoo.pickerview.model.IPickerViewData, which the registry
// does not serve: an item that gives the text an options wheel shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
