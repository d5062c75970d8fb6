/*
 * Keeps eight values in untyped final fields filled by one of two constructors. The theme-based
 * constructor resolves the calendar style from the context's theme, turns resource ids read from
 * it into style objects and builds a paint from a color. The other constructor only stores views
 * passed in by the caller.
 */
package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.platform.e0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.sayqz.tunefree.R;

public final class CalendarStyle {
  public final Object headerTextStyle;
  public final Object dayStyle;
  public final Object selectedDayStyle;
  public final Object todayStyle;
  public final Object rangeStyle;
  public final Object invalidStyle;
  public final Object yearStyle;
  public final Object rangePaint;

  public CalendarStyle(Context context) {
    // Throws when the theme defines no calendar style attribute, so this constructor needs a
    // context whose theme sets one.
    int resourceId = MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
        MaterialCalendar.class.getCanonicalName());
    TypedArray styledAttributes = context.obtainStyledAttributes(resourceId, e0_2.t);
    // Each style comes from the resource id at a fixed index of the styled array, and
    // getResourceId yields 0 where that index is undefined.
    this.headerTextStyle = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(3, 0));
    this.dayStyle = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(1, 0));
    this.selectedDayStyle = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(2, 0));
    this.todayStyle = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(4, 0));
    ColorStateList colorStateList = MaterialResources.getColorStateList(context, styledAttributes, 6);
    this.rangeStyle = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(8, 0));
    this.invalidStyle = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(7, 0));
    this.yearStyle = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(9, 0));
    Paint paint = new Paint();
    this.rangePaint = paint;
    paint.setColor(colorStateList.getDefaultColor());
    // Recycling has to follow every read of the array, since a recycled TypedArray cannot be read
    // again.
    styledAttributes.recycle();
  }

  /**
   * Stores the given views in the fields as they are, with no theme lookup; the field each
   * argument lands in follows its parameter name, not its position.
   */
  public CalendarStyle(ConstraintLayout headerTextStyle, Button todayStyle, ConstraintLayout selectedDayStyle, TextView rangeStyle, TextView invalidStyle, TextView yearStyle, TextView dayStyle, TextView rangePaint) {
    this.headerTextStyle = headerTextStyle;
    this.todayStyle = todayStyle;
    this.selectedDayStyle = selectedDayStyle;
    this.rangeStyle = rangeStyle;
    this.invalidStyle = invalidStyle;
    this.yearStyle = yearStyle;
    this.dayStyle = dayStyle;
    this.rangePaint = rangePaint;
  }
}
