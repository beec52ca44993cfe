/*
 * The three write kinds that ContentDao.createOperationBuilder turns into provider operation
 * builders.
 */
package unnamed;

/**
 * 数据库操作名称
 */
public enum DbOperation {
    INSERT, UPDATE, DELETE;
}
