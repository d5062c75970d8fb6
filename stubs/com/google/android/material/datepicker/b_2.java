// Stand-in for Material's package-private CalendarItemStyle.create under the name R8 gave it.
package com.google.android.material.datepicker;

import android.content.Context;

public final class b_2 {
    public static Object a(Context context, int itemStyle) {
        return CalendarItemStyle.create(context, itemStyle);
    }
}
