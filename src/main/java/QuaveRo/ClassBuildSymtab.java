package QuaveRo;

import hw4.SymInfo;
import hw4.Symtab;
import hw4.SymtabInterface;

/** Symbol table kept as a hash table plus a display of entries per nest level. */
public class ClassBuildSymtab extends Symtab implements SymtabInterface {
	
	private int nestlevel = 0;
	private Entry[] display;
	private Entry[] hashTable;
	
	class Entry {
		String id;
		SymInfo s;
		Entry isoHashNext; 
		// links together entries with same hash code ...
		Entry isoHashPrev; 
		// ... so we can delete easier when entry to be removed is "in middle" of linked list
		Entry isoVar; // name refers to overwritten dcl
		Entry isoLevel; // name refers to next entry at same level
		public Entry(String id, SymInfo s) {
			this.id = id;
			this.s = s;
			// Every new entry, including one that shadows an outer one, goes on the front of the
			// current level's list, so decrNestLevel pops newest first.
			isoLevel = display[nestlevel]; // link to curr in current nest
			display[nestlevel] = this;
			}
		}
	public static boolean debug = false;
	public ClassBuildSymtab() {
		// Default allows nest levels 0 to 99 and 511 hash buckets; going deeper than 99 overruns
		// the display array.
		this(100, 511);
		}
	public ClassBuildSymtab(int displaySize, int tableSize) {
		display = new Entry [displaySize];
		hashTable = new Entry [tableSize];
		}
	public void out(String s) {
		if (debug)
			super.out(s);
		}
	private void reportLevel() {
		out("Nest level now " + nestlevel);
		}
	public void incrNestLevel() {
		++nestlevel;
		// Clears any list left in this slot by an earlier nest at the same depth, which
		// decrNestLevel never resets.
		display[nestlevel] = null;
		reportLevel();
		}
	// Entry popper helper
	private void popEntry(Entry entry) {
		// A shadowing entry hands its chain position back to the one it hid; otherwise the name
		// leaves the table.
		if (entry.isoVar != null)
			replaceEntryBy(entry, entry.isoVar);
		else
			deleteEntry(entry);
		}
	public void decrNestLevel() {
		Entry entry = display[nestlevel]; // entry is curr in curr nest
		while (entry != null) {
			popEntry(entry);
			// popEntry never changes isoLevel, so the level list can still be followed after the
			// entry is unlinked.
			entry = entry.isoLevel; // curr entry to next in curr nest
			}
		// There is no lower bound check; an extra decrement makes nestlevel negative and the next
		// display access fails.
		--nestlevel;
		reportLevel();
		}
	private int hash(String id) {
		// take the remainder first so Integer.MIN_VALUE hash codes stay in range
		return Math.abs(id.hashCode() % hashTable.length);
	}
	public int getCurrentNestLevel() {
		return nestlevel;
	}
	public SymInfo lookup(String id) {
		Entry e = find(hash(id), id);
		return e == null ? null : e.s;
	}
	// NOTE: private method, not in interface
	private Entry find(int code, String id) {
		Entry result = null;
		// Each chain holds at most one entry per id because shadowed entries hang off isoVar, so
		// the first match is the only one.
		for (Entry e = hashTable[code]; e != null && result == null; e = e.isoHashNext) {

			// check to see string matches
			// if you use == here, then test case will fail
			if (e.id.equals(id))
				result = e;
			}
		return result;
	}
	// NOTE: private method, not in interface
	private void deleteEntry(Entry e1) { // unlink entry from its hash chain
		
		if (e1.isoHashPrev == null) { // means front of chain
			// The head entry has no predecessor, so the bucket slot itself is recomputed from the
			// id.
			hashTable[hash(e1.id)] = e1.isoHashNext;
			if (e1.isoHashNext != null)
				e1.isoHashNext.isoHashPrev = null;
		} else { // has prev element 
			// pop member in middle of chain
			e1.isoHashPrev.isoHashNext = e1.isoHashNext;
			if (e1.isoHashNext != null)
				e1.isoHashNext.isoHashPrev = e1.isoHashPrev;
		}
	}
	// NOTE: private method, not in interface
	private void replaceEntryBy(Entry e1, Entry e2) {
		// e2 takes over e1's neighbours; e1's own links are left stale and are overwritten if e1
		// is put back later.
		e2.isoHashPrev = e1.isoHashPrev;
		e2.isoHashNext = e1.isoHashNext;
		
		// if first in chain, the table slot points to the replacement
		if (e1.isoHashPrev == null) { // means front of chain
			hashTable[hash(e1.id)] = e2;
		} else { // not first in chain
			e1.isoHashPrev.isoHashNext = e2;
		}
		if (e1.isoHashNext != null)
			e1.isoHashNext.isoHashPrev = e2;
	}
	public void enter(String id, SymInfo s) {
		int hash = hash(id); // prepare to find
		// The lookup must happen before the Entry is built; building one only touches the display,
		// not the hash chain.
		Entry e1, e2 = find(hash, id);
		e1 = new Entry(id, s); // now we're ready to enter
		if (e2 == null) { // not already there, so

			// on collision, put the new entry in front of the existing chain
			if (hashTable[hash] != null) {
				hashTable[hash].isoHashPrev = e1;
				e1.isoHashNext = hashTable[hash];
			}

			hashTable[hash] = e1;
			}
		else { // replace existing entry
			// Shadowed entry lives on only through isoVar until this level is popped.
			e1.isoVar = e2; // remember the shadowed entry
			replaceEntryBy(e2, e1); // first, cut off e2
			}
		}
	}
