/*
 * greenDAO session that owns the one NewHackDao. The constructor copies that DAO's config, sets up
 * its identity scope, and registers the DAO so the session can route NewHack entities to it.
 */
package com.cynedor.lifehaker.pojo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    DaoConfig newHackDaoConfig;

    NewHackDao newHackDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the config held in the map; the
        // map must contain a NewHackDao entry, or clone() is called on null.
        newHackDaoConfig = daoConfigMap.get(NewHackDao.class).clone();
        newHackDaoConfig.initIdentityScope(type);

        newHackDao = new NewHackDao(newHackDaoConfig, this);

        registerDao(NewHack.class, newHackDao);
    }
    
    /**
     * Empties the cached NewHack instances in the identity scope; rows in the database are not
     * touched.
     */
    public void clear() {
        newHackDaoConfig.clearIdentityScope();
    }

    public NewHackDao getNewHackDao() {
        return newHackDao;
    }

}
