package dao;

// Maps FrequencyType ordinals to the case indices of a switch over FrequencyType.
public final class FrequencyTypeMap {
  /**
   * Sized by the number of FrequencyType constants, so every ordinal has a slot. Unset slots hold
   * 0, which matches no case.
   */
  public static final int[] $SwitchMap$app$tracker$data$dao$FrequencyType = new int[FrequencyType.values().length];

  static {
    $SwitchMap$app$tracker$data$dao$FrequencyType[FrequencyType.TIMES_OF_A_DAY.ordinal()] = 1;
    $SwitchMap$app$tracker$data$dao$FrequencyType[FrequencyType.EVERY_X_HOURS.ordinal()] = 2;
    $SwitchMap$app$tracker$data$dao$FrequencyType[FrequencyType.EVERY_X_DAYS.ordinal()] = 3;
  }
}
