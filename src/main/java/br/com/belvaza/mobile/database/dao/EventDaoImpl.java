/*
 * Stores and reads events, their comments and each comment's attachments in a Room database,
 * implementing EventDao. Inserts use INSERT OR REPLACE and run through CoroutinesRoom.execute with
 * a Continuation. deleteEvent runs synchronously on the calling thread. Both readers follow a
 * fixed order: scan the event cursor to collect ids, rewind it, and call loadComments to fill one
 * list per id. loadComments does the same for comment ids and calls loadAttachments. The reader
 * then walks the cursor again and builds results from the lists that were filled in place. Both
 * loaders split key sets larger than 999 into batches and recurse on each batch.
 */
package br.com.belvaza.mobile.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.belvaza.mobile.database.local.entity.AttachmentEntity;
import br.com.belvaza.mobile.database.local.entity.CommentEntity;
import br.com.belvaza.mobile.database.local.entity.CommentWithAttachments;
import br.com.belvaza.mobile.database.local.entity.EventEntity;
import br.com.belvaza.mobile.database.local.entity.EventWithComments;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl implements EventDao {
  /**
   * Every adapter, statement and query in this class goes through this database, including all
   * transaction begin and end calls.
   */
  private final RoomDatabase database;

  /**
   * Binds the event columns id, type and remoteSave. Because the insert replaces on conflict,
   * inserting an event whose id already exists overwrites that row.
   */
  private final EntityInsertionAdapter<EventEntity> eventInsertionAdapter;

  /**
   * The comment insert wraps the id in nullif, so a comment with id 0 is written with a NULL key.
   * For a rowid-alias primary key, SQLite then assigns a fresh key.
   */
  private final EntityInsertionAdapter<CommentEntity> commentInsertionAdapter;

  private final EntityInsertionAdapter<AttachmentEntity> attachmentInsertionAdapter;

  /**
   * Reusable delete-by-id statement; deleteEvent acquires it and releases it in a finally block so
   * the next call can reuse it.
   */
  private final SharedSQLiteStatement deleteEventStatement;

  /**
   * The adapters are built once per DAO instance and reused by every insert call.
   */
  public EventDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.eventInsertionAdapter = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: 1 is id, 2 is type, 3 is
        // remoteSave.
        return "INSERT OR REPLACE INTO `EventEntity` (`id`,`type`,`remoteSave`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        // The boolean is stored as 1 or 0. The readers decode it with != 0, so any nonzero stored
        // value reads back as true.
        final int _tmp;
        _tmp = value.getRemoteSave() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.commentInsertionAdapter = new EntityInsertionAdapter<CommentEntity>(__db) {
      @Override
      public String createQuery() {
        // Example: a comment with id 0 inserts a new row, and insertComment returns the key the
        // database picked. A comment with id 5 replaces the existing row 5.
        return "INSERT OR REPLACE INTO `CommentEntity` (`id`,`eventId`,`description`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CommentEntity value) {
        // The id is a primitive long, so it needs no null branch, unlike eventId and description.
        statement.bindLong(1, value.getId());
        if (value.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEventId());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
      }
    };
    this.attachmentInsertionAdapter = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as comments: attachment id 0 becomes NULL, so the table picks the key.
        return "INSERT OR REPLACE INTO `AttachmentEntity` (`id`,`url`,`commentId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AttachmentEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        // Only the first placeholder is wrapped in nullif, so a commentId of 0 is stored as 0, not
        // NULL.
        statement.bindLong(3, value.getCommentId());
      }
    };
    new EntityDeletionOrUpdateAdapter<String>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EventEntity` WHERE ";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, String value) {
      }
    };
    this.deleteEventStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the id inside deleteEvent.
        final String _query = "DELETE FROM EventEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertEvent(final EventEntity event, Continuation<? super Unit> continuation) {
    // The Callable opens its own transaction as well. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          eventInsertionAdapter.insert(event);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertComment(final CommentEntity comment, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // The returned Long is the row id of the written row. It is the only way a caller learns
          // the key assigned to a comment inserted with id 0.
          Long _result = commentInsertionAdapter.insertAndReturnId(comment);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAttachment(final AttachmentEntity attachment, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the attachment's row id, the same way insertComment does, so callers can learn
          // the key assigned for id 0.
          Long _result = attachmentInsertionAdapter.insertAndReturnId(attachment);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteEvent(String id) {
    // This is a blocking call, so it must not be made from inside a suspending transaction; the
    // assert enforces that before any statement is acquired.
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deleteEventStatement.acquire();
    // A null id binds NULL. Under SQL semantics `id = NULL` matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, and both happen even if the
      // delete throws.
      database.endTransaction();
      deleteEventStatement.release(_stmt);
    }
  }

  @Override
  public Object getEvent(String id, Continuation<? super EventWithComments> continuation) {
    // The query is acquired and bound on the calling thread. It is released only inside the
    // Callable's finally, after the cursor is closed.
    final String _sql = "SELECT * FROM EventEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return CoroutinesRoom.execute(database, false, new Callable<EventWithComments>() {
      @Override
      public EventWithComments call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRemoteSave = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSave");
          // Maps event id to its list of comments. Repeated ids share one list because a list is
          // only created when the key is absent.
          final ArrayMap<String, ArrayList<CommentWithAttachments>> _collectionComments = new ArrayMap<String, ArrayList<CommentWithAttachments>>();
          while (_cursor.moveToNext()) {
            final String _key;
            _key = _cursor.getString(_cursorIndexOfId);
            if (_collectionComments.get(_key) == null) {
              _collectionComments.put(_key, new ArrayList<CommentWithAttachments>());
            }
          }
          // The first pass left the cursor after the last row. Moving to -1 lets moveToFirst read
          // the rows again.
          _cursor.moveToPosition(-1);
          // This must run before results are built. It fills the map's lists in place, and each
          // result then holds those same list instances.
          loadComments(_collectionComments);
          final EventWithComments _result;
          // Only the first row becomes the result; a query with no rows returns null.
          if(_cursor.moveToFirst()) {
            final EventEntity _tmpEvent;
            // The event is null only when all three columns are null. A row with any non-null
            // column still gets an entity.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRemoteSave))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpRemoteSave;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfRemoteSave);
              _tmpRemoteSave = _tmp != 0;
              _tmpEvent = new EventEntity(_tmpId,_tmpType,_tmpRemoteSave);
            }  else  {
              _tmpEvent = null;
            }
            final ArrayList<CommentWithAttachments> _tmpCommentsCollection;
            final String _key_1;
            // The id is read again to find that event's comment list. A missing entry falls back
            // to a new empty list, so comments is never null.
            _key_1 = _cursor.getString(_cursorIndexOfId);
            _tmpCommentsCollection = _collectionComments.get(_key_1);
            final ArrayList<CommentWithAttachments> _tmpComments;
            if(_tmpCommentsCollection != null) {
              _tmpComments = _tmpCommentsCollection;
            }  else  {
              _tmpComments = new ArrayList<CommentWithAttachments>();
            }
            _result = new EventWithComments(_tmpEvent,_tmpComments);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllEvents(Continuation<? super List<EventWithComments>> continuation) {
    final String _sql = "SELECT * FROM EventEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<EventWithComments>>() {
      @Override
      public List<EventWithComments> call() throws Exception {
        // Same two-pass scheme as getEvent, but every row becomes an element of the returned list.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRemoteSave = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteSave");
          final ArrayMap<String, ArrayList<CommentWithAttachments>> _collectionComments = new ArrayMap<String, ArrayList<CommentWithAttachments>>();
          while (_cursor.moveToNext()) {
            final String _key;
            _key = _cursor.getString(_cursorIndexOfId);
            if (_collectionComments.get(_key) == null) {
              _collectionComments.put(_key, new ArrayList<CommentWithAttachments>());
            }
          }
          // Rewinds so the loop below can revisit every row from the start.
          _cursor.moveToPosition(-1);
          loadComments(_collectionComments);
          // Pre-sizes the list to the row count, since each row adds exactly one element.
          final List<EventWithComments> _result = new ArrayList<EventWithComments>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventWithComments _item;
            final EventEntity _tmpEvent;
            // As in getEvent, a row maps to a null event only when id, type and remoteSave are all
            // null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRemoteSave))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpRemoteSave;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfRemoteSave);
              _tmpRemoteSave = _tmp != 0;
              _tmpEvent = new EventEntity(_tmpId,_tmpType,_tmpRemoteSave);
            }  else  {
              _tmpEvent = null;
            }
            final ArrayList<CommentWithAttachments> _tmpCommentsCollection;
            final String _key_1;
            // Rows with equal ids get the same comment list instance from the map.
            _key_1 = _cursor.getString(_cursorIndexOfId);
            _tmpCommentsCollection = _collectionComments.get(_key_1);
            final ArrayList<CommentWithAttachments> _tmpComments;
            if(_tmpCommentsCollection != null) {
              _tmpComments = _tmpCommentsCollection;
            }  else  {
              _tmpComments = new ArrayList<CommentWithAttachments>();
            }
            _item = new EventWithComments(_tmpEvent,_tmpComments);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Fills each list in the map, keyed by comment id, with the attachments whose commentId matches.
   * It returns nothing; callers read the lists they passed in.
   */
  private void loadAttachments(LongSparseArray<ArrayList<AttachmentEntity>> _map) {
    if(_map.isEmpty()) {
      return;
    }
    // Large key sets are processed in batches of 999.
    if(_map.size() > 999) {
      // Example: 2500 keys go out as batches of 999, 999 and 502. Each batch is at or below the
      // limit, so each recursive call builds one query.
      LongSparseArray<ArrayList<AttachmentEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AttachmentEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          loadAttachments(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AttachmentEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not fill a whole batch.
      if(_tmpIndex > 0) {
        loadAttachments(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`url`,`commentId` FROM `AttachmentEntity` WHERE `commentId` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per key, so the query's argument count equals the map size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order. Order does not matter for IN.
    for (int i = 0; i < _map.size(); i++) {
        long _item = _map.keyAt(i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "commentId");
      // If the commentId column is absent, no rows are matched and every list stays empty.
      if(_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndex(_cursor, "commentId");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose commentId is not a key in this batch is skipped.
        final ArrayList<AttachmentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AttachmentEntity _item_1;
          final long _tmpId;
          // A missing column falls back to 0 or null instead of throwing.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final long _tmpCommentId;
          if (_cursorIndexOfCommentId == -1) {
            _tmpCommentId = 0;
          } else {
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
          }
          _item_1 = new AttachmentEntity(_tmpId,_tmpUrl,_tmpCommentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map, keyed by event id, with the comments whose eventId matches, each
   * paired with its attachments. Like loadAttachments, it works by mutating the caller's lists.
   */
  private void loadComments(ArrayMap<String, ArrayList<CommentWithAttachments>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are processed in batches of 999.
    if(_map.size() > 999) {
      // Same batching as loadAttachments: more than 999 keys are split into groups of at most 999
      // and handled recursively.
      ArrayMap<String, ArrayList<CommentWithAttachments>> _tmpInnerMap = new ArrayMap<String, ArrayList<CommentWithAttachments>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          loadComments(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CommentWithAttachments>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadComments(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`eventId`,`description` FROM `CommentEntity` WHERE `eventId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order, which matches the placeholder count computed
    // from the same set.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if(_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      // Comment id to attachment list. It is built from this query's rows so that attachments load
      // in one batched pass per call.
      final LongSparseArray<ArrayList<AttachmentEntity>> _collectionAttachments = new LongSparseArray<ArrayList<AttachmentEntity>>();
      while (_cursor.moveToNext()) {
        // The id column index is used here without a -1 check, unlike the checks further down.
        final long _key = _cursor.getLong(_cursorIndexOfId);
        if(_collectionAttachments.get(_key) == null) {
          _collectionAttachments.put(_key, new ArrayList<AttachmentEntity>());
        }
      }
      // Rewinds after collecting comment ids, so the loop below sees every comment row again.
      _cursor.moveToPosition(-1);
      // Attachments must be loaded before CommentWithAttachments objects are built, because those
      // objects take the lists by reference.
      loadAttachments(_collectionAttachments);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<CommentWithAttachments> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final CommentWithAttachments _item_1;
          final CommentEntity _tmpComment;
          // The comment is null only when every column that is present is null. A missing column
          // counts as null here.
          if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfEventId != -1 && !_cursor.isNull(_cursorIndexOfEventId) || _cursorIndexOfDescription != -1 && !_cursor.isNull(_cursorIndexOfDescription)) {
            final long _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpEventId;
            if (_cursorIndexOfEventId == -1) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpComment = new CommentEntity(_tmpId,_tmpEventId,_tmpDescription);
          }  else  {
            _tmpComment = null;
          }
          final ArrayList<AttachmentEntity> _tmpAttachmentsCollection;
          final long _key_1;
          // Looks up the attachments by the comment's own id. If none are found, an empty list is
          // used, so attachments is never null.
          _key_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpAttachmentsCollection = _collectionAttachments.get(_key_1);
          final ArrayList<AttachmentEntity> _tmpAttachments;
          if(_tmpAttachmentsCollection != null) {
            _tmpAttachments = _tmpAttachmentsCollection;
          }  else  {
            _tmpAttachments = new ArrayList<AttachmentEntity>();
          }
          _item_1 = new CommentWithAttachments(_tmpComment,_tmpAttachments);
          // Appends to the list owned by the caller's map. That is how getEvent and getAllEvents
          // receive the comments.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
