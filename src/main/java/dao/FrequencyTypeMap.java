package dao;

// Maps FrequencyType ordinals to the case indices of a switch over FrequencyType.
public final class FrequencyTypeMap {
  /**
   * Sized by the number of FrequencyType constants, so every ordinal has a slot. Unset slots hold
   * 0, which matches no case.
   */
  public static final int[] CASE_INDEX_BY_ORDINAL = new int[FrequencyType.values().length];

  static {
    CASE_INDEX_BY_ORDINAL[FrequencyType.TIMES_OF_A_DAY.ordinal()] = 1;
    CASE_INDEX_BY_ORDINAL[FrequencyType.EVERY_X_HOURS.ordinal()] = 2;
    CASE_INDEX_BY_ORDINAL[FrequencyType.EVERY_X_DAYS.ordinal()] = 3;
  }
}
