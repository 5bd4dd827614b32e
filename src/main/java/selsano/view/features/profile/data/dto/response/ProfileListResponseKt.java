package selsano.view.features.profile.data.dto.response;

import collections.CollectionUtils;
import collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.model.AncestorUiModel;
import app.ui.model.ContentTagUiModel;
import app.ui.model.ContentUiModel;
import app.ui.model.ControlUiModel;
import app.ui.model.DataSourceUiModel;
import profile.DataUiModel;
import app.ui.model.FileUiModel;
import app.ui.model.InsideControlUiModel;
import app.ui.model.MetadataUiModel;
import app.ui.model.PhotoGalleryRequest;
import app.ui.model.PropertyUiModel;
import app.ui.model.RegionUiModel;
import profile.SelectValueUiModel;
import app.ui.model.SuperContentUiModel;
import app.ui.model.TemplateUiModel;

public final class ProfileListResponseKt {

    /**
     * Content lists differ from the rest of this file. Missing ancestors, tags or files stay null
     * instead of becoming empty, and no filterNotNullTo pass is made; each mapped item is a newly
     * built object.
     */
    public static final ContentUiModel toDomain(Content content) {
        Iterable ancestors = content.getAncestors();
        ArrayList list;
        if (ancestors != null) {
            list = new ArrayList(CollectionUtils.sizeOrDefault(ancestors, 10));
            Iterator it = ancestors.iterator();
            while (it.hasNext()) {
                list.add(toDomain((Ancestor) it.next()));
            }
        } else {
            list = null;
        }
        Iterable contentTags = content.getContentTags();
        ArrayList list3;
        if (contentTags != null) {
            list3 = new ArrayList(CollectionUtils.sizeOrDefault(contentTags, 10));
            Iterator it2 = contentTags.iterator();
            while (it2.hasNext()) {
                list3.add(toDomain((ContentTag) it2.next()));
            }
        } else {
            list3 = null;
        }
        String string = content.getContentType();
        String description = content.getDescription();
        Integer duration = content.getDuration();
        Iterable files = content.getFiles();
        ArrayList list5;
        if (files != null) {
            list5 = new ArrayList(CollectionUtils.sizeOrDefault(files, 10));
            Iterator it3 = files.iterator();
            while (it3.hasNext()) {
                list5.add(toDomain((File) it3.next()));
            }
        } else {
            list5 = null;
        }
        String id = content.getId();
        String ixName = content.getIxName();
        String modifiedDate = content.getModifiedDate();
        String path = content.getPath();
        String selfPath = content.getSelfPath();
        String shortTitle = content.getShortTitle();
        String startDate = content.getStartDate();
        String title = content.getTitle();
        String url = content.getUrl();
        String writer = content.getWriter();
        String text = content.getText();
        return new ContentUiModel(list, list3, string, description, duration, list5, id, ixName, modifiedDate, path, selfPath, shortTitle, startDate, title, url, writer, text);
    }

    /**
     * A missing super content gives a DataUiModel holding null.
     */
    public static final DataUiModel toDomain(Data data) {
        SuperContent superContent = data.getSuperContent();
        return new DataUiModel(superContent != null ? toDomain(superContent) : null);
    }

    /**
     * The data layer is passed through unmapped; only the template is converted, and only when
     * present.
     */
    public static final SuperContentUiModel toDomain(SuperContent superContent) {
        Template template;
        return new SuperContentUiModel(superContent.getContentType(), superContent.getDescription(), superContent.getTitle(),
                superContent.getDataLayer(), (template = superContent.getTemplate()) != null ? toDomain(template) : null);
    }

    public static final TemplateUiModel toDomain(Template template) {
        Iterable regions = template.getRegions();
        ArrayList list;
        if (regions != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(regions, 10));
            Iterator it = regions.iterator();
            while (it.hasNext()) {
                arrayList.add(toDomain((Region) it.next()));
            }
            // Regions are first mapped into a temporary list, then ListUtils.filterNotNullTo
            // copies them into this fresh list. Region, control, property and data source lists
            // below use the same two steps.
            list = new ArrayList();
            ListUtils.filterNotNullTo(arrayList, list);
        } else {
            // A missing region list becomes an empty list, so TemplateUiModel never receives null.
            list = new ArrayList();
        }
        return new TemplateUiModel(list);
    }

    /**
     * A region with no controls gets an empty list rather than null.
     */
    public static final RegionUiModel toDomain(Region region) {
        String ixName = region.getIxName();
        Iterable controls = region.getControls();
        ArrayList list;
        if (controls != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(controls, 10));
            Iterator it = controls.iterator();
            while (it.hasNext()) {
                arrayList.add(toDomain((Control) it.next()));
            }
            list = new ArrayList();
            ListUtils.filterNotNullTo(arrayList, list);
        } else {
            list = new ArrayList();
        }
        return new RegionUiModel(ixName, list);
    }

    /**
     * Both properties and nested controls end up in non-null lists. Nested controls go through the
     * InsideControl overload, which does not convert their properties.
     */
    public final static ControlUiModel toDomain(Control control) {
        String code = control.getCode();
        String ixName = control.getIxName();
        Integer contentCount = control.getContentCount();
        Iterable properties = control.getProperties();
        ArrayList list;
        if (properties != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(properties, 10));
            Iterator it = properties.iterator();
            while (it.hasNext()) {
                arrayList.add(toDomain((Property) it.next()));
            }
            list = new ArrayList();
            ListUtils.filterNotNullTo(arrayList, list);
        } else {
            list = new ArrayList();
        }
        Iterable controls = control.getControls();
        ArrayList list3;
        if (controls != null) {
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(controls, 10));
            Iterator it2 = controls.iterator();
            while (it2.hasNext()) {
                arrayList2.add(toDomain((InsideControl) it2.next()));
            }
            list3 = new ArrayList();
            ListUtils.filterNotNullTo(arrayList2, list3);
        } else {
            list3 = new ArrayList();
        }
        // Content views are passed on as the object the getter returned, untyped and unmapped. The
        // data source is mapped only when present.
        ArrayList<Object> contentViews = control.getContentViews();
        DataSource dataSource = control.getDataSource();
        return new ControlUiModel(code, ixName, contentCount, list, list3, contentViews, dataSource != null ? toDomain(dataSource) : null);
    }

    /**
     * Unlike Control, these properties go through as the getter returns them, without conversion
     * to PropertyUiModel.
     */
    public static final InsideControlUiModel toDomain(InsideControl insideControl) {
        return new InsideControlUiModel(insideControl.getIxName(), insideControl.getProperties());
    }

    /**
     * A property with no select values gets an empty list, not null.
     */
    public static final PropertyUiModel toDomain(Property property) {
        String ixName = property.getIxName();
        String name = property.getName();
        String value = property.getValue();
        Iterable selectValues = property.getSelectValues();
        ArrayList list;
        if (selectValues != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(selectValues, 10));
            Iterator it = selectValues.iterator();
            while (it.hasNext()) {
                arrayList.add(toDomain((SelectValue) it.next()));
            }
            list = new ArrayList();
            ListUtils.filterNotNullTo(arrayList, list);
        } else {
            list = new ArrayList();
        }
        return new PropertyUiModel(ixName, name, value, list);
    }

    public final static SelectValueUiModel toDomain(SelectValue selectValue) {
        return new SelectValueUiModel(selectValue.getValue());
    }

    /**
     * Each content goes through the Content overload, so its own ancestors, tags and files may
     * still be null even though this contents list never is.
     */
    public final static DataSourceUiModel toDomain(DataSource dataSource) {
        String id = dataSource.getId();
        String ixName = dataSource.getIxName();
        String name = dataSource.getName();
        String description = dataSource.getDescription();
        Integer count = dataSource.getCount();
        Iterable contents = dataSource.getContents();
        ArrayList arrayList;
        if (contents != null) {
            ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(contents, 10));
            Iterator it = contents.iterator();
            while (it.hasNext()) {
                arrayList3.add(toDomain((Content) it.next()));
            }
            arrayList = new ArrayList();
            ListUtils.filterNotNullTo(arrayList3, arrayList);
        } else {
            arrayList = new ArrayList();
        }
        return new DataSourceUiModel(id, ixName, name, description, count, arrayList);
    }

    public final static ContentTagUiModel toDomain(ContentTag contentTag) {
        return new ContentTagUiModel(contentTag.getIxName(), contentTag.getName());
    }

    public final static MetadataUiModel toDomain(Metadata metadata) {
        return new MetadataUiModel(metadata.getDescription(), metadata.getSection(), metadata.getTitle());
    }

    /**
     * Metadata is mapped only when present; a file without it gets null in that position.
     */
    public final static FileUiModel toDomain(File file) {
        Metadata metadata;
        return new FileUiModel(file.getContentType(), file.getFileName(),
                (metadata = file.getMetadata()) != null ? toDomain(metadata) : null, file.getUrl());
    }

    /**
     * All eight values are copied unchanged, in the order the AncestorUiModel constructor takes
     * them.
     */
    public final static AncestorUiModel toDomain(Ancestor ancestor) {
        return new AncestorUiModel(
                ancestor.getContentType(),
                ancestor.getId(),
                ancestor.getIxName(),
                ancestor.getOrder(),
                ancestor.getPath(),
                ancestor.getSelfPath(),
                ancestor.getTitle(),
                ancestor.getUrl()
        );
    }

    /**
     * This is the entry point of the tree. The response's data is mapped when present; otherwise
     * the PhotoGalleryRequest holds null.
     */
    public static final PhotoGalleryRequest toDomain(ProfileListResponse profileListResponse) {
        Data data = profileListResponse.getData();
        return new PhotoGalleryRequest(data != null ? toDomain(data) : null);
    }
}
