/*
 * Wires LoginAct's two input fields and its login button from the layout into the activity's
 * fields, and routes taps on the button to LoginAct.onClick; unbind clears the same three fields.
 * findRequiredView throws if an id is missing from the layout, and the quoted text names the field
 * in that error.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class LoginAct$$ViewBinder<T extends com.bratelor.willpromote.activity.LoginAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    // The listener goes on tv_login itself, and ButterKnife's DebouncingOnClickListener ignores
    // taps that follow an accepted one too closely, so rapid taps are not all passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_username = null;
    target.et_password = null;
    target.tv_login = null;
  }
}
