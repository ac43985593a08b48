// Generated code of the build (data binding), written by hand: the mapper of the design module (dialog_action, dialog_check).
package com.britenix.b4work.design;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.design.databinding.DialogActionBindingImpl;
import com.britenix.b4work.design.databinding.DialogCheckBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The generated mapper throws when the view's tag is missing or names another layout, but
        // this stub checks no tag.
        if (layoutId == R.layout.dialog_action) return new DialogActionBindingImpl(component, view);
        if (layoutId == R.layout.dialog_check) return new DialogCheckBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_action_0".equals(tag)) return R.layout.dialog_action;
        if ("layout/dialog_check_0".equals(tag)) return R.layout.dialog_check;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
