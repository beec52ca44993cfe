/*
 * Contract for entities that name their primary key column, give its integer value and supply a
 * selection.
 */
package unnamed;

import java.io.Serializable;

/**
 * 数据库实体
 */
public interface DbEntity extends Serializable {
	public String getPrimaryKeyName();
	
	public int getPrimaryKeyValue();
	
	public DbSelection getSelection();
}
