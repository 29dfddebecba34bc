package kz.landavo.starbanking.common;

public final class R {

  private R() {

  }

  public static final class array {
    public static final int ru_months = 0x7f030007;

    private array() {

    }
  }

  public static final class id {
    public static final int view_tree_lifecycle_owner = 0x7f0a09fc;
    public static final int view_tree_view_model_store_owner = 0x7f0a09fe;

    private id() {

    }
  }
}
