package com.quaratra.fgreedy.ui.constacts;

import android.text.TextUtils;

public class MainLogic implements MainContacts.IMainLgc {
    @Override
    public boolean login(String name, String password) {
       if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)){
           return false;
       }else {
           return true;
       }
    }
}
