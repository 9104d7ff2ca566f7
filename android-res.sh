#!/bin/sh
# Run by the build: unpacks the AARs in target/aar, puts their classes in target/classes, and links
# their resources with Debian's aapt into the R classes of this package and of each AAR's, and into
# target/resources.apk, which Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -e
cd target
mkdir -p classes generated-sources/r
res= packages=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    (cd classes && jar xf "../$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
# Debian's aapt rejects <id name="…"/> in values: write it as an item.
sed -i 's/<id name=/<item type="id" name=/g' aar/*/res/values*/*.xml
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk $res \
    --extra-packages "${packages#:}" -m -J generated-sources/r -F resources.apk
