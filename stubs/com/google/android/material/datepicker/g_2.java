// Stand-in for Material's MaterialCalendar under the name R8 gave it; only its name is used.
package com.google.android.material.datepicker;

public final class g_2 {
}
