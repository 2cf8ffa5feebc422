/*
 * Translates between layout resource ids, root-view tags and variable ids for ten binding layouts.
 * getDataBinder maps a resource id to a small constant through INTERNAL_LAYOUT_ID_LOOKUP, switches
 * on it, checks the root view's tag and builds the matching binding class. getLayoutId goes the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup. convertBrIdToString
 * turns a variable id into its name through InnerBrLookup. All three tables are static and filled
 * once in static initializers, and the nested tables are built when their class is first used.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DoctorEditBindingImpl;
import app.databinding.FragmentDoctorDetailBindingImpl;
import app.databinding.FragmentDoctorsBindingImpl;
import app.databinding.FragmentMedicineDetailBindingImpl;
import app.databinding.FragmentMedicinesBindingImpl;
import app.databinding.FragmentTasksBindingImpl;
import app.databinding.ItemDoctorBindingImpl;
import app.databinding.ItemMedicineBindingImpl;
import app.databinding.ItemTaskBindingImpl;
import app.databinding.MedicineEditBindingImpl;

import com.medicationtracker.R;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * DataBindingUtil creates this mapper by name. It turns a layout id into the binding class of that
 * layout, after checking that the inflated root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 to 10 and are all above zero, because SparseIntArray.get returns 0
   * for a missing key, so 0 can mean "not a binding layout".
   */
  private static final int LAYOUT_ACTIVITYDOCTOREDIT = 1;

  private static final int LAYOUT_ACTIVITYMEDICINEEDIT = 2;

  private static final int LAYOUT_FRAGMENTDOCTORDETAIL = 3;

  private static final int LAYOUT_FRAGMENTDOCTORS = 4;

  private static final int LAYOUT_FRAGMENTMEDICINEDETAIL = 5;

  private static final int LAYOUT_FRAGMENTMEDICINES = 6;

  private static final int LAYOUT_FRAGMENTTASKS = 7;

  private static final int LAYOUT_ITEMDOCTOR = 8;

  private static final int LAYOUT_ITEMMEDICINE = 9;

  private static final int LAYOUT_ITEMTASK = 10;

  /**
   * R.layout ids are not compile-time constants here, so they are mapped at class load to the
   * local constants above, which the switch can use.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // A layout is recognised by all three methods only if it has a constant, a put here, a case in
    // the switch and an entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_edit, LAYOUT_ACTIVITYDOCTOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medicine_edit, LAYOUT_ACTIVITYMEDICINEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doctor_detail, LAYOUT_FRAGMENTDOCTORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doctors, LAYOUT_FRAGMENTDOCTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medicine_detail, LAYOUT_FRAGMENTMEDICINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medicines, LAYOUT_FRAGMENTMEDICINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks, LAYOUT_FRAGMENTTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doctor, LAYOUT_ITEMDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medicine, LAYOUT_ITEMMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put yields the default 0. For example, a plain layout without a layout
    // root skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not a binding layout: the caller gets null and no binding is made.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws instead of returning null, because the id has already said that a
      // binding layout was expected.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal. A tag that is not a String therefore fails
      // the test and reaches the IllegalArgumentException rather than a ClassCastException.
      switch(localizedLayoutId) {
        // The two activity layouts build DoctorEditBindingImpl and MedicineEditBindingImpl, whose
        // names drop the activity prefix. Every other case builds the class named after its
        // layout.
        case  LAYOUT_ACTIVITYDOCTOREDIT: {
          if ("layout/activity_doctor_edit_0".equals(tag)) {
            return new DoctorEditBindingImpl(component, view);
          }
          // The message carries the received tag. If an item_task root is passed with the
          // activity_doctor_edit id, it reads "Received: layout/item_task_0".
          throw new IllegalArgumentException("The tag for activity_doctor_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICINEEDIT: {
          if ("layout/activity_medicine_edit_0".equals(tag)) {
            return new MedicineEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medicine_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCTORDETAIL: {
          if ("layout/fragment_doctor_detail_0".equals(tag)) {
            return new FragmentDoctorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doctor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCTORS: {
          if ("layout/fragment_doctors_0".equals(tag)) {
            return new FragmentDoctorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doctors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICINEDETAIL: {
          if ("layout/fragment_medicine_detail_0".equals(tag)) {
            return new FragmentMedicineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medicine_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICINES: {
          if ("layout/fragment_medicines_0".equals(tag)) {
            return new FragmentMedicinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medicines is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKS: {
          if ("layout/fragment_tasks_0".equals(tag)) {
            return new FragmentTasksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCTOR: {
          if ("layout/item_doctor_0".equals(tag)) {
            return new ItemDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDICINE: {
          if ("layout/item_medicine_0".equals(tag)) {
            return new ItemMedicineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup. Every constant from 1 to 10 has a case, and
    // each case ends in a return or a throw.
    return null;
  }

  /**
   * Only layouts whose root is a <merge> are bound from several root views; none of these is.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Any layout id, known or not, gives null here, so binding several root views never produces a
    // binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The Integer is null for an unknown tag such as "layout/main_0". The ternary turns it into 0,
    // where unboxing it directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The stored name is returned as is, or null when the id has no entry. Unlike getLayoutId, no
    // default is put in its place.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The variable ids the binding classes pass to setVariable and notifyPropertyChanged. 0 is the
   * id that stands for every property.
   */
  private static class InnerBrLookup {
    /**
     * 19 is only the initial capacity. Exactly 19 entries are put below, with keys 0 to 17 and 20.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callClickListener");
      sKeys.put(2, "dateTime");
      sKeys.put(3, "textClickListener");
      sKeys.put(4, "deleteClickListener");
      sKeys.put(5, "layoutClickListener");
      sKeys.put(6, "medicine");
      sKeys.put(7, "description");
      sKeys.put(8, "onLongClickListener");
      sKeys.put(9, "doctor");
      sKeys.put(10, "subtitle");
      sKeys.put(11, "emailClickListener");
      sKeys.put(12, "fabClickListener");
      sKeys.put(13, "layoutLongClickListener");
      sKeys.put(14, "title");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "schedule");
      sKeys.put(17, "longClickListener");
      // Key 20 follows 17 with no entries for 18 or 19, so convertBrIdToString returns null for
      // those two ids.
      sKeys.put(20, "onClickListener");
    }
  }

  /**
   * The keys are the same ten tag strings that getDataBinder accepts. A tag passed there resolves
   * here to the layout id it was checked against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Every key ends in "_0". A tag with any other suffix, such as "layout/item_task_1", is
      // absent, and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_doctor_edit_0", R.layout.activity_doctor_edit);
      sKeys.put("layout/activity_medicine_edit_0", R.layout.activity_medicine_edit);
      sKeys.put("layout/fragment_doctor_detail_0", R.layout.fragment_doctor_detail);
      sKeys.put("layout/fragment_doctors_0", R.layout.fragment_doctors);
      sKeys.put("layout/fragment_medicine_detail_0", R.layout.fragment_medicine_detail);
      sKeys.put("layout/fragment_medicines_0", R.layout.fragment_medicines);
      sKeys.put("layout/fragment_tasks_0", R.layout.fragment_tasks);
      sKeys.put("layout/item_doctor_0", R.layout.item_doctor);
      sKeys.put("layout/item_medicine_0", R.layout.item_medicine);
      // This is the tenth entry, one for each constant in INTERNAL_LAYOUT_ID_LOOKUP. A layout left
      // out of this table would still bind through getDataBinder, but getLayoutId would return 0
      // for its tag.
      sKeys.put("layout/item_task_0", R.layout.item_task);
    }
  }
}
