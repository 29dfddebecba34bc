package kz.landavo.starbanking.data.model.api.account;

/**
 * Описание уровней доступа к счетам
 */

public @interface AccessLevel
{
    /**
     * Fields of an annotation type are implicitly public static final, so these work as plain int
     * constants.
     */
    int INVISIBLE = 0;
    int VISIBLE = 1;
    int EDIT = 2;
}
