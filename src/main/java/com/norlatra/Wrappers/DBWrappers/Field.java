package com.norlatra.Wrappers.DBWrappers;

/**
 * A column of a database table. Implemented by the enums of DBConstants, whose toString() is
 * the column name too, so they can be put straight into SQL.
 */
public interface Field {
    /**
     * @return name of the column in its table
     */
    String getColumnName();
}
