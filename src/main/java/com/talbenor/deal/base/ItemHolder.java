/*
 * Empty base type for the holders that HolderAdapter keeps in each row's tag.
 */
package com.talbenor.deal.base;

import android.view.View;

public class ItemHolder {
    public ItemHolder(View convertView){
    }
}
