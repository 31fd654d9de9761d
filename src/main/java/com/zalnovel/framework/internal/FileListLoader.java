/*
 * Keeps the side panel's directory list in a BehaviorRelay. loadFiles takes the repository's
 * entries, appends one entry for each mounted volume root from the DirectoryManager, and pushes
 * the combined list into the relay on the background scheduler. observeFiles hides the relay so
 * subscribers can only read. removeFavorite looks up entries by index in the last emitted list.
 * refresh registers each load in a CompositeDisposable, which dispose clears before it disposes
 * the repository.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.R;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FileListLoader {
   /**
    * Seeded with an empty list, so observers receive an empty list at once, and getItem called
    * before the first load finds no entries.
    */
   private BehaviorRelay<List<SideDirectory>> filesRelay;
   private CompositeDisposable disposables;
   private final SideDirectoryRepository repository;
   private final ThreadSchedulers scheduler;
   private final DirectoryManager fileSystem;

   public FileListLoader(SideDirectoryRepository repository, ThreadSchedulers scheduler, DirectoryManager fileSystem) {
      this.filesRelay = BehaviorRelay.createDefault(Collections.emptyList());
      this.disposables = new CompositeDisposable();
      this.repository = repository;
      this.scheduler = scheduler;
      this.fileSystem = fileSystem;
   }

   /**
    * Each call adds one more subscription, and all of them stay active until dispose.
    */
   void refresh() {
      this.disposables.add(this.loadFiles());
   }

   Observable<List<SideDirectory>> observeFiles() {
      return this.filesRelay.hide();
   }

   private SideDirectory getItem(int index) {
      return this.filesRelay.getValue().get(index);
   }

   /**
    * Repository entries come first, then mounted volume roots; the combined list goes to the relay
    * and errors go to Timber.e.
    */
   Disposable loadFiles() {
      return this.repository.getSideDirectories().map((directories) -> {
         return appendFolders(directories);
      }).observeOn(this.scheduler.background()).subscribe(RelayConsumer.create(this.filesRelay), (Consumer<Throwable>) Timber::e);
   }

   private List<SideDirectory> appendFolders(List<SideDirectory> directories) {
      List folders = (List) this.fileSystem.getMountedVolumeRoots().stream().map((root) -> {
         // Volume roots get source 1 and the generic folder icon, so removeFavorite refuses them.
         return new SideDirectory(root.getAbsolutePath(), 1, this.fileSystem.getDirectoryTitle(root.getAbsolutePath(), root.getName()), R.drawable.ic_generic_folder);
      }).collect(Collectors.toList());
      // For example, two repository entries and one volume root give a three-item list with the
      // root last.
      return (List) Stream.concat(directories.stream(), folders.stream()).collect(Collectors.toList());
   }

   /**
    * Source 0 goes to the repository's removeFavorite; source 1 and any other value complete with an error naming
    * the reason. An index outside the current list throws.
    */
   Completable removeFavorite(int index) {
      SideDirectory directory = this.getItem(index);
      switch(directory.getSource()) {
      case 0:
         return this.repository.removeFavorite(directory);
      case 1:
         return Completable.error(new Throwable("Unable to remove SDCard"));
      case 2:
      default:
         return Completable.error(new Throwable("Unknown type"));
      }
   }

   Completable saveFavorites(List<DirectoryMetadata> directories) {
      return this.repository.saveFavorites(directories);
   }

   void dispose() {
      // clear() disposes the subscriptions but keeps the container open for later adds. It runs
      // before the repository is disposed.
      this.disposables.clear();
      this.repository.dispose();
   }
}
