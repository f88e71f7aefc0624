#!/usr/bin/env bash
# Build step run by Maven (generate-sources) in place of the Android Gradle plugin:
#  - unpacks every AAR dependency and puts its classes on the classpath (target/classes, test-only
#    AARs in target/test-classes);
#  - compiles src/main/res with the AARs' resources through Debian's aapt into R.java for the app
#    and its module packages, and into target/resources.ap_ (the resource apk Robolectric loads);
#  - derives each library's R from the app's symbols, keeping the names in that AAR's R.txt;
#  - writes app.mobile.client.main.BuildConfig.
# Arguments: app package, ':'-separated extra packages, ENABLE_CRASH_LOG.
set -euo pipefail
APP_PACKAGE=$1 EXTRA_PACKAGES=$2 ENABLE_CRASH_LOG=$3
T=target
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$GEN"

unpack() { # aar file, classes folder; prints the unpacked folder
    local name dir jar
    name=$(basename "$1" .aar)
    dir=$T/aars/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
        # aapt v1 rejects a format on an android: attribute that a styleable redeclares, and
        # knows ids only as <item type="id">
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
                's/<attr format="[^"]*" name="android:/<attr name="android:/g;
                 s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
                 s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
        touch "$dir/.done"
    fi
    echo "$dir"
}

aar_list() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }

MAIN_AARS=$(aar_list "$T/aars-main.txt")
RES_ARGS=(-S src/main/res)
LIB_DIRS=()
for aar in $MAIN_AARS; do
    dir=$(unpack "$aar" "$T/classes")
    LIB_DIRS+=("$dir")
    if [ -d "$dir/res" ]; then RES_ARGS+=(-S "$dir/res"); fi
done
for aar in $(aar_list "$T/aars-test.txt"); do
    if ! grep -qF "$aar" "$T/aars-main.txt"; then unpack "$aar" "$T/test-classes" > /dev/null; fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${RES_ARGS[@]}" --extra-packages "$EXTRA_PACKAGES" \
    -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"

# Library R classes: the app's values for the symbols each AAR declares
for dir in "${LIB_DIRS[@]}"; do
    if [ ! -s "$dir/R.txt" ]; then continue; fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    out=$GEN/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    awk -v pkg="$pkg" '
        NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); app[key] = v; next }
        {
            key = $2 " " $3
            if (!(key in app) || (key in seen)) next
            seen[key] = 1
            if (!($2 in body)) order[++n] = $2
            body[$2] = body[$2] "    public static final " $1 " " $3 " = " app[key] ";\n"
        }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
            print "}"
        }' "$T/R.txt" "$dir/R.txt" > "$out"
done

mkdir -p "$GEN/app/mobile/client/main"
cat > "$GEN/app/mobile/client/main/BuildConfig.java" <<EOF
package app.mobile.client.main;

public final class BuildConfig {
  public static final boolean ENABLE_CRASH_LOG = $ENABLE_CRASH_LOG;
}
EOF
